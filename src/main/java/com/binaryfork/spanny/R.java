package com.binaryfork.spanny;

public final class R {
	private R() {}
}
