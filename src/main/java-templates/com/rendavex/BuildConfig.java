package com.rendavex;

public final class BuildConfig
{
   public static final String BUILD_TYPE = "${build.type}";
}
