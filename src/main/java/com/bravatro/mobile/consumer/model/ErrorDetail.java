package com.bravatro.mobile.consumer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data object for error details.
 */
public class ErrorDetail implements Serializable {
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -978018679312246456L;
	
	/** The detail. */
	@SerializedName("Detail")
	private String detail;

	/**
	 * Gets detail.
	 * 
	 * @return the detail
	 */
	public String getDetail() {
		// Read from the JSON key "Detail" with a capital D. It is null when the key is absent.
		return detail;
	}
}
