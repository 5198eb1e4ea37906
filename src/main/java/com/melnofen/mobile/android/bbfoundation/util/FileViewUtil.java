/*
 * Carries what a screen needs to show one file, and turns lists of these carriers into JSON and
 * back. FilePara is a mutable holder whose constructors fill different field subsets for a local
 * file, a document-viewer link, or an online course file. serialize and deserialize move a List of
 * them through Gson by way of the instrumentation wrapper that the class annotation pairs with.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.List;

@Instrumented
public class FileViewUtil {

	/**
	 * Gson reads and writes these public fields directly. With no no-argument constructor, a
	 * deserialized object skips every constructor, so any field absent from the JSON keeps its
	 * default: enabled becomes false and strings stay null.
	 */
	public static class FilePara {
		public String fileId;
		public String fileName;
		public String fileExtension;
		public String url;
		public String title;
		public String contentId;
		public String courseId;
		public int contentType;
		public boolean enabled;
		public boolean organization;
		public boolean item;
		public String submissionId;
		public String attachmentId;
        public String crocdocViewUrl;

		/**
		 * Local file
		 */
		public FilePara(String url, String title, int contentType){
			this.url = url;
			this.title = title;
			this.contentType = contentType;
			// Local files start enabled, while all course, content, submission and attachment
			// fields stay null.
			enabled = true;
		}

		/**
		 * Crocodoc file view
		 */
		public FilePara(String courseId, String submissionId, String attachmentId, String crocodocViewUrl,
				String fileName, String fileExtension, int contentType, boolean organization){
			this.courseId = courseId;
			this.submissionId = submissionId;
			this.attachmentId = attachmentId;
			this.crocdocViewUrl = crocodocViewUrl;
			// The file name goes into title, not fileName, so getFileName returns null for an
			// object built this way, while toString still shows the name.
			this.title = fileName;
			this.fileExtension = fileExtension;
			this.contentType = contentType;
			enabled = true;
			this.organization = organization;
		}

		/**
		 * Online file view
		 */
		public FilePara(String id, String contentId, String fileName, String url, String fileExtension,
				int contentType, String title, boolean organization){
			// The first argument lands in courseId through the nine-argument constructor, and
			// enabled defaults to true.
			this(id, contentId, fileName, url, fileExtension, contentType, title, organization, true);
		}

		public FilePara(String courseId, String contentId, String fileName, String url, String fileExtension,
				int contentType, String title, boolean organization, boolean enabled){
			this.courseId = courseId;
			this.contentId = contentId;
			this.fileName = fileName;
			this.url = url;
			this.fileExtension = fileExtension;
			this.contentType = contentType;
			this.title = title;
			this.organization = organization;
			this.enabled = enabled;
		}

		/**
		 * Online file view support multiple files
		 */
		public FilePara(String courseId, String contentId, String fileName, String url, String fileExtension,
			int contentType, String title, boolean organization, boolean enabled, String fileId, boolean isItem){
			this(courseId, contentId, fileName, url, fileExtension, contentType, title, organization, enabled);
			this.fileId = fileId;
			// fileId and item are set only by this constructor or by their setters.
			item = isItem;
		}

		public String getAttachmentId() {
			return attachmentId;
		}

		public String getContentId() {
			return contentId;
		}

		public int getContentType() {
			return contentType;
		}
		
		public String getCourseId() {
			return courseId;
		}

		public String getCrocdocViewUrl() {
			return crocdocViewUrl;
		}

		public String getFileExtension() {
			return fileExtension;
		}

		public String getFileId() {
			return fileId;
		}

		public String getFileName(){
			return fileName;
		}

		public String getSubmissionId(){
		    return submissionId;
        }


		public String getTitle() {
			return title;
		}

		public String getUrl() {
			return url;
		}

		public boolean isEnable() {
			return enabled;
		}

		public boolean isItem() {
			return item;
		}

		public boolean isOrganization() {
			return organization;
		}

		public void setAttachmentId(String attachmentId) {
			this.attachmentId = attachmentId;
		}
		
		public void setContentId(String contentId) {
			this.contentId = contentId;
		}

		public void setContentType(int contentType) {
			this.contentType = contentType;
		}

		public void setCourseId(String courseId) {
			this.courseId = courseId;
		}
		
		public void setCrocdocViewUrl(String crocdocViewUrl) {
			this.crocdocViewUrl = crocdocViewUrl;
		}

		public void setEnable(boolean enabled) {
			this.enabled = enabled;
		}

		public void setFileExtension(String fileExtension) {
			this.fileExtension = fileExtension;
		}

		public void setFileId(String fileId) {
			this.fileId = fileId;
		}

		public void setFileName(String fileName) {this.fileName = fileName; }

		public void setItem(boolean isItem) {
			this.item = isItem;
		}

		public void setOrganization(boolean organization) {
			this.organization = organization;
		}


		public void setSubmissionId(String submissionId) {
			this.submissionId = submissionId;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		@Override
		public String toString() {
            // Falls back to fileName only when title is empty, and that fallback can itself be
            // null.
            if(StringUtil.isEmpty(title))
                return fileName;
            return title;
		}
	}

	public static List<FilePara> deserialize(String json) {
		final Gson gson = new Gson();
		// The anonymous TypeToken subclass keeps the generic type List<FilePara> at runtime, which
		// a plain List.class could not carry, so the elements come back as FilePara objects.
		Type type = new TypeToken<List<FilePara>>() {
		}.getType();
		List<FilePara> paras = GsonInstrumentation.fromJson(gson,json, type);
		return paras;
	}

	public static String serialize(List<FilePara> paras) {
		// A list that CollectionUtil reports as empty, including null, serializes to "" rather
		// than "[]".
		if (!CollectionUtil.isEmpty(paras)) {
			return GsonInstrumentation.toJson(new Gson(),paras);
		}

		return "";
	}
}
