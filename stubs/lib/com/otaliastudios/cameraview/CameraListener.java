/*
 * Stand-in for CameraView v1 (com.otaliastudios.cameraview): the events of a CameraView, on the
 * main thread. Override the ones needed.
 */
package com.otaliastudios.cameraview;

public abstract class CameraListener {

    /**
     * The camera opened after CameraView.start().
     */
    public void onCameraOpened(CameraOptions options) {
    }

    /**
     * A picture asked for with CameraView.capturePicture(), as JPEG bytes.
     */
    public void onPictureTaken(byte[] jpeg) {
    }
}
