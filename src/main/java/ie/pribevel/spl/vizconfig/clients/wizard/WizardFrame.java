package ie.pribevel.spl.vizconfig.clients.wizard;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

// Represents the JFrame which the wizard opens
public class WizardFrame extends JFrame
{
    private FeatureTreeModel treeModel = null;
    private JPanel headerDecoPanel = new JPanel(); // Decoration panel
    private JPanel infoTextPanel = new JPanel(); // Info panel
    private JTextPane infoTextPane = new JTextPane();
    private JPanel mainPanel = new JPanel(); // Actual feature panel
    private JPanel bottomPanel = new JPanel();

    private JTree tree = null;
    private JScrollPane treeScrollPane = null;

    /*
     * Constructor
     */
    public WizardFrame(FeatureTreeModel treeModel)
    {
        super("Configuration Wizard");
        // Closing this window ends the whole JVM, not just the wizard.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        
        // Initialize
        this.treeModel = treeModel;

        // Set up the UI
        setupUI();
    }

    /*
     * Creates the UI, adds the components and applies the layout
     */
    private void setupUI()
    {
    	// With no layout manager, each panel is placed only by its own setLocation and setSize
    	// calls. A panel added without a size stays invisible at 0x0.
    	setLayout(null);
    	
        // Panels span this width and stack vertically: header 0-50, info 50-130, tree 130-530,
        // bottom 530-590. The frame is sized to 500x620 after pack, which replaces this first
        // size.
        int windowWidth = 500;
        setSize(480, 600);
        
        // Set up and add the components
        headerDecoPanel.setBackground(Color.white);
        headerDecoPanel.add(new JLabel("Configuration Wizard"));
        add(headerDecoPanel);
        headerDecoPanel.setLocation(0, 0);
        headerDecoPanel.setSize(windowWidth, 50);
        
        infoTextPanel.setBackground(Color.yellow);
        infoTextPanel.add(infoTextPane);
        infoTextPane.setText("Here goes the info-text for the current feature");
        add(infoTextPanel);
        infoTextPanel.setLocation(0, 50);
        infoTextPanel.setSize(windowWidth, 80);

        add(mainPanel);
        mainPanel.setLocation(0, 130);
        mainPanel.setSize(windowWidth, 400);
        // A 1x1 grid makes the tree's scroll pane fill the whole main panel.
        mainPanel.setLayout(new GridLayout(1,1));
        
        tree = new JTree(treeModel);
        tree.setCellRenderer(new DefaultTreeCellRenderer());
        mainPanel.add(new JScrollPane(tree));
        
        add(bottomPanel);
        bottomPanel.setLocation(0, 530);
        bottomPanel.setSize(windowWidth, 60);
        
        
        // Lay out and size the window
        pack();
        
        // Set the size again after packing
        setSize(windowWidth, 620);
    }
}
