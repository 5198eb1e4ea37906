/*
 * Converts a stream-providers response, which is a list of provider entries, into beans and back.
 * It extends SharedBaseResponse, so the base class receives the native object first, in both the
 * constructor and convertToNativeObject, before the provider list is handled. toNativeObject
 * creates a fresh StreamProviders and fills it via convertToNativeObject.
 */
package com.melnofen.mobile.student.model.stream.bean;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.student.model.stream.StreamProviders;
import com.melnofen.mobile.student.model.stream.SvProviders;

import java.util.ArrayList;

public class StreamProvidersBean extends SharedBaseResponse {

	private ArrayList<SvProvidersBean> sv_providers = new ArrayList<SvProvidersBean>();

	public StreamProvidersBean(StreamProviders streamProviders) {
		super(streamProviders);
		if (streamProviders != null && !streamProviders.isNull()) {

			if (streamProviders.GetSv_providers() != null && !streamProviders.GetSv_providers().isNull()) {
				// Makes one SvProvidersBean per native provider and appends them in order to the
				// list the field initialiser already created.
				for (SvProviders svProviders : streamProviders.getSv_providers()) {
					SvProvidersBean svProvidersBean = new SvProvidersBean(svProviders);
					sv_providers.add(svProvidersBean);
				}
			}
		}
	}

	public StreamProvidersBean() {

	}

	public ArrayList<SvProvidersBean> getSv_providers() {
		return sv_providers;
	}

	public void setSv_providers(ArrayList<SvProvidersBean> sv_providers) {
		this.sv_providers = sv_providers;
	}

	public void convertToNativeObject(StreamProviders streamProviders) {
		super.convertToNativeObject(streamProviders);

		// A null or empty list leaves the native providers untouched. Null entries are skipped, so
		// the native list can be shorter than the bean list.
		if (getSv_providers() != null && getSv_providers().size() > 0) {
			ArrayList<SvProviders> providers = new ArrayList<SvProviders>();
			for (int i = 0; i < getSv_providers().size(); i++) {
				if (getSv_providers().get(i) != null) {
					providers.add(getSv_providers().get(i).toNativeObject());
				}
			}
			streamProviders.setSv_providers(providers);
		}

	}

	public StreamProviders toNativeObject() {
		StreamProviders streamProviders = new StreamProviders();
		convertToNativeObject(streamProviders);
		return streamProviders;
	}

}
