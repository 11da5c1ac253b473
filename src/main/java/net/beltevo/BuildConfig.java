package net.beltevo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.beltevo.aoutuxn";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "shop849";
  public static final int VERSION_CODE = 140211;
  public static final String VERSION_NAME = "14.0.1";
  // Fields from product flavor: shop849
  public static final String ID_SHOP = "849";
}
