/*
 * Holds one picture's file path, fixed at construction.
 */
package com.bralerix.aslgle.zhizuo.entity;

public class MediaModel {
	private final String path;

	public MediaModel(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
