package org.andengine.opengl.vbo;

/**
 * Stand-in for AndEngine's VertexBufferObjectManager. There is no renderer here, so it holds no
 * buffers.
 */
public class VertexBufferObjectManager {
}
