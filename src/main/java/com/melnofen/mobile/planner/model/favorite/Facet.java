/*
 * Binds the native BBMobileSDK::Facet, an item with an id, name, type, flags, degree type and
 * timestamp, to Java through JavaCPP. Each Get/Set pair reads or writes that native field
 * directly. An instance either owns a newly allocated object or array, or wraps an existing native
 * address. Arrays are filled with AddList and handed to vector setters such as
 * FavoriteListResponse.SetFacets.
 */
package com.melnofen.mobile.planner.model.favorite;

import java.util.List;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "planner/model/favorite/Facet.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("Facet")
public class Facet extends Pointer {


	/**
	 * Allocates one native Facet owned by this peer.
	 */
	public Facet() {
		allocate();
	}

	/**
	 * Wraps an existing native Facet without allocating, keeping the address and position of p.
	 */
	public Facet(Pointer p) {
		super(p);
	}

	/**
	 * Allocates a native array of size Facets, used as the buffer that AddList fills; it must hold
	 * at least as many slots as the list passed there.
	 */
	public Facet(int size) {
		allocateArray(size);
	}

	@StdString
	public native String GetFacetId();
	public native void SetFacetId(@StdString String value);

	@StdString
	public native String GetFacetName();
	public native void SetFacetName(@StdString String value);

	public native int GetFacetType();
	public native void SetFacetType(int value);

	public native boolean GetUnfavorite();
	public native void SetUnfavorite(boolean value);

	public native boolean GetIsLocal();
	public native void SetIsLocal(boolean value);

	public native int GetDegreeType();
	public native void SetDegreeType(int value);

	public native long GetTimestamp();
	public native void SetTimestamp(long value);

	private native void allocate();

	private native void allocateArray(int size);

	// Copies the list's objects into the slots of this array (made with the int constructor), in
	// order, through the native copy assignment; position goes back to 0 for the vector setters.
	public void AddList(List<? extends Facet> list) {
		for (int i = 0; i < list.size(); i++) {
			Facet slot = position(i);
			slot.put(list.get(i));
		}
		position(0);
	}

	/**
	 * Binds the native copy assignment, which copies other's fields into the element at this
	 * pointer's current position and returns that element.
	 */
	public native @Name("operator =") @ByRef Facet put(@ByRef Facet other);
}
