// Stand-in for AndEngine's ITexture: a texture that is loaded until it is unloaded.
package org.andengine.opengl.texture;

public interface ITexture {
	public void unload();

	public boolean isLoadedToHardware();
}
