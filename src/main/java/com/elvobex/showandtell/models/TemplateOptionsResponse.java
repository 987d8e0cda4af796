/*
 * A response whose data field carries one TemplateOptions object.
 */
package com.elvobex.showandtell.models;

public class TemplateOptionsResponse extends BaseResponse {
	public TemplateOptions data;

	public TemplateOptionsResponse() {
	}

	public TemplateOptions getData() {
		return data;
	}
}
