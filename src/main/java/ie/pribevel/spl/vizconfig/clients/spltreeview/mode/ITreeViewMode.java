package ie.pribevel.spl.vizconfig.clients.spltreeview.mode;

import prefuse.action.Action;
import prefuse.render.RendererFactory;

/**
 * getName is used as the key in TreeViewModeManager, both for its map and for its layout and tree
 * process switches. A second mode with an equal name replaces the first in the map.
 */
public interface ITreeViewMode {
	
   /**
    * Unique name of this mode.
    * This name may not be used for
    * other modes.
    * @return Unique mode name. 
    */
   public String getName();
   
    /**
     * Prettify Name of this layout.
     * @return Nice to read mode name.
     */
   public String getPrettyName();
   
   /**
     * Description of this mode.
     * @return Any text.
     */
   public String getDescription();
   
   
   /**
    * Layout action to run.
    */
    public Action getLayoutAction();
    
    
    /**
     * Filter to apply on
     * tree before layouting.
     */
    public Action getTreeProcessAction();
    
    
    /**
     * Renderer to use in this layout.
     * @return Renderer factory of this mode.
     */
    public RendererFactory getRenderFactory();
    
    
    /**
     * Does this mode bring along
     * its own visual controls
     */
    public boolean hasControls();
   
    
    /**
     * Register visual controls of this
     * mode when switching to it.
     */
    public void registerControls();
    
    
    /**
     * Remove visual control when
     * changing the mode to a different one.
     */
    public void unregisterControls();
   
   
}
