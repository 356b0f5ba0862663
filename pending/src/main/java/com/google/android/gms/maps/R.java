package com.google.android.gms.maps;

public final class R {
    private R() {}

    public static final class attr {
        public static final int ambientEnabled = 2130968629;
        public static final int backgroundColor = 2130968653;
        public static final int cameraBearing = 2130968734;
        public static final int cameraMaxZoomPreference = 2130968735;
        public static final int cameraMinZoomPreference = 2130968736;
        public static final int cameraTargetLat = 2130968737;
        public static final int cameraTargetLng = 2130968738;
        public static final int cameraTilt = 2130968739;
        public static final int cameraZoom = 2130968740;
        public static final int latLngBoundsNorthEastLatitude = 2130969227;
        public static final int latLngBoundsNorthEastLongitude = 2130969228;
        public static final int latLngBoundsSouthWestLatitude = 2130969229;
        public static final int latLngBoundsSouthWestLongitude = 2130969230;
        public static final int liteMode = 2130969334;
        public static final int mapId = 2130969362;
        public static final int mapType = 2130969363;
        public static final int uiCompass = 2130969885;
        public static final int uiMapToolbar = 2130969886;
        public static final int uiRotateGestures = 2130969887;
        public static final int uiScrollGestures = 2130969888;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130969889;
        public static final int uiTiltGestures = 2130969890;
        public static final int uiZoomControls = 2130969891;
        public static final int uiZoomGestures = 2130969892;
        public static final int useViewLifecycle = 2130969897;
        public static final int zOrderOnTop = 2130969931;

        private attr() {}
    }

    public static final class id {
        public static final int hybrid = 2131362359;
        public static final int none = 2131362629;
        public static final int normal = 2131362630;
        public static final int satellite = 2131362782;
        public static final int terrain = 2131362933;

        private id() {}
    }

    public static final class styleable {
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing = 2;
        public static final int MapAttrs_cameraMaxZoomPreference = 3;
        public static final int MapAttrs_cameraMinZoomPreference = 4;
        public static final int MapAttrs_cameraTargetLat = 5;
        public static final int MapAttrs_cameraTargetLng = 6;
        public static final int MapAttrs_cameraTilt = 7;
        public static final int MapAttrs_cameraZoom = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
        public static final int MapAttrs_liteMode = 13;
        public static final int MapAttrs_mapId = 14;
        public static final int MapAttrs_mapType = 15;
        public static final int MapAttrs_uiCompass = 16;
        public static final int MapAttrs_uiMapToolbar = 17;
        public static final int MapAttrs_uiRotateGestures = 18;
        public static final int MapAttrs_uiScrollGestures = 19;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
        public static final int MapAttrs_uiTiltGestures = 21;
        public static final int MapAttrs_uiZoomControls = 22;
        public static final int MapAttrs_uiZoomGestures = 23;
        public static final int MapAttrs_useViewLifecycle = 24;
        public static final int MapAttrs_zOrderOnTop = 25;
        public static final int[] MapAttrs = {2130968629, 2130968653, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130969227, 2130969228, 2130969229, 2130969230, 2130969334, 2130969362, 2130969363, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969897, 2130969931};

        private styleable() {}
    }
}
