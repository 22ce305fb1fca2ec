// Stand-in for AndEngine's FillResolutionPolicy: the scene fills the whole view.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
