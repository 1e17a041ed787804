/*
 * Stand-in for CameraView v1 (com.otaliastudios.cameraview): the flash mode of a CameraView.
 */
package com.otaliastudios.cameraview;

public enum Flash {
    OFF,
    ON,
    AUTO
}
