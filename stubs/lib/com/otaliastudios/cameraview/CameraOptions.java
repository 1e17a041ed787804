/*
 * Stand-in for CameraView v1 (com.otaliastudios.cameraview): what the opened camera supports,
 * given to CameraListener.onCameraOpened. The stand-in camera has every Facing and Flash; the
 * app reads nothing from it.
 */
package com.otaliastudios.cameraview;

public class CameraOptions {

    CameraOptions() {
    }
}
