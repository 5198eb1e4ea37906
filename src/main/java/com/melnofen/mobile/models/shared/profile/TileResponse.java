/*
 * Binds the native TileResponse, a SharedBaseResponse that holds a Tile behind a native smart
 * pointer. getTile turns that tile into a TileBean, or returns null when there is no tile.
 */
package com.melnofen.mobile.models.shared.profile;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.shared.profile.bean.TileBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "deviceapis/models/shared/profile/TileResponse.h", link = {"BlackboardMobile"})
@Namespace("BBMobileSDK")
@Name("TileResponse")
public class TileResponse extends SharedBaseResponse{
    public TileResponse() { allocate(); }
    public TileResponse(Pointer p)
    {
        super(p);
    }
    public TileResponse(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    // The smart-pointer annotation unwraps the native shared pointer into a plain Tile.
    @SmartPtr(retType = "BBMobileSDK::Tile") public native Tile GetTile();
    @SmartPtr(paramType = "BBMobileSDK::Tile") public native void SetTile(Tile tile);

    public TileBean getTile() {
        Tile tile = GetTile();
        TileBean tileBean = null;
        // Checks both a null Java reference and a Pointer whose native address is zero, so an
        // empty smart pointer yields null rather than a bean.
        if(tile!=null && !tile.isNull()){
            tileBean = new TileBean(tile);
        }
        return tileBean;
    }
}
