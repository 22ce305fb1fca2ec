// Stand-in for AndEngine's VertexBufferObjectManager: holds nothing, as nothing is drawn or mixed here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
