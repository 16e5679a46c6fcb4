package com.tpd.inform.api;

/**
 * Stand-in for the InForm OS API's operations.
 */
public enum TPDOperation {
	FILE_SHARE_CREATE, HOST_CREATE, FP_VOLUME_CREATE
}
