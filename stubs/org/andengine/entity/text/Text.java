// Stand-in for AndEngine's Text: keeps the text it shows. No drawing.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mText = pText;
	}

	public CharSequence getText() { return mText; }

	/**
	 * Any length fits; AndEngine throws past the constructed length.
	 */
	public void setText(final CharSequence pText) {
		mText = pText;
	}
}
