/* Stand-in for the game engine's vertex buffer draw type. */
package org.andengine.opengl.d;

public enum a_2 {
    STATIC
}
