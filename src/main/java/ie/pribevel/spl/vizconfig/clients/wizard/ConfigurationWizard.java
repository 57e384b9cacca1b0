package ie.pribevel.spl.vizconfig.clients.wizard;

import ie.pribevel.spl.fmprimitives.FeatureModel;

/*
 * This client implements a configuration wizard for an SPL. The wizard leads
 * the SPL user/engineer through the choices and dependencies in a reconfiguration
 * problem featuremodel.
 */
public class ConfigurationWizard
{
    private FeatureModel featureModel = null;
    private WizardFrame wizardWindow = null;

    /*
     * Instantiates the configuration wizard window
     */
    private void initWizardWindow()
    {
        wizardWindow = new WizardFrame(new FeatureTreeModel(featureModel));
    }

    /*
     * Constructor
     */
    public ConfigurationWizard(FeatureModel featureModel)
    {
        this.featureModel = featureModel;
    }

    /*
     * Run the configuration wizard
     */
    public void run()
    {
        // Each call builds a new frame from the feature model given at construction, so calling
        // run twice opens two windows.
        initWizardWindow();
        wizardWindow.setVisible(true);
    }

}
