package com.pk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fuelstop.fleet";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fleetProd";
  public static final int VERSION_CODE = 146;
  public static final String VERSION_NAME = "3.29.0";
  public static final String AD_UNIT_ID = "AD_UNIT_ID_PLACEHOLDER";
  public static final String API_CERT_PUBKEY = "sha256/TEKVteIvX7rS6cczfIxMeIK5Huw17D5bdipXHtaQbnM=";
  public static final String API_URL = "https://api.fuelstop.example/api/";
  public static final String MFA_URL = "https://ids.fuelstop.example/mfa";
  public static final String FLAVOR_env = "prod";
  public static final String FLAVOR_type = "fleet";
  public static final String APP_TYPE = "Fleet";
  public static final String ORIGINATING_CLIENT_ID = "ORIGINATING_CLIENT_ID_PLACEHOLDER";
  public static final String OLO_CLIENT_ID = "OLO_CLIENT_ID_PLACEHOLDER";
  public static final String OLO_PROVIDER = "OLO_PROVIDER_PLACEHOLDER";
  public static final String SALESFORCE_CLOUD_URL = "https://tenant-placeholder.device.marketingcloudapis.com/";
  public static final String SALESFORCE_MID = "SALESFORCE_MID_PLACEHOLDER";
  public static final String SALESFORCE_SENDER_ID = "SALESFORCE_SENDER_ID_PLACEHOLDER";
  public static final String SFMC_ACCOUNT = "SFMC_ACCOUNT_PLACEHOLDER";
  public static final String SFMC_DATASET = "SFMC_DATASET_PLACEHOLDER";
  public static final boolean TESTING_MODE = false;
  public static final boolean TrustAllCertificates = false;
}
