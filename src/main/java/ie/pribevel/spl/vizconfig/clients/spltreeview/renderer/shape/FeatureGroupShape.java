package ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.shape;

import java.awt.Dimension;

/**
 * Feature shape whose text height is at least the width of the config box.
 */
public class FeatureGroupShape extends FeatureShape
{
	@Override
	public void setTextDimension(Dimension textDimension)
	{
		// Raises the height to at least the config box width, e.g. text 12 high with a box width
		// of 20 gives 20.
		super.setTextDimension(new Dimension(
				textDimension.width,
				Math.max(textDimension.height,getConfigBoxWidth())));
	}
}
