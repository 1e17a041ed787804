/*
 * Stand-in for CameraView v1 (com.otaliastudios.cameraview): which camera a CameraView uses.
 */
package com.otaliastudios.cameraview;

public enum Facing {
    BACK,
    FRONT
}
