package ie.pribevel.spl.vizconfig.clients.spltreeview.treeview.data;

import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.MappingUtils;

import prefuse.data.Edge;
import prefuse.data.Graph;
import prefuse.data.Node;

/**
 * Creates example data.
 *
 */
public class ExampleGraph {

	Graph graph = null;
	
	private Node rootNode = null;
	
	public ExampleGraph() {
		// A directed graph: edges run from the first node to the second.
		graph = new Graph(true);
		// addContent sets fields by column name, so the graph is initialised first.
		MappingUtils.initializeFeatureModelGraph(graph);
		addContent();
	}
	
	/**
	 * Uses the same EDGETYPE 1 that the parent-to-child edges below set directly.
	 */
	private Edge addSubfeatureEdge(Node n1,Node n2){
		Edge newEdge = graph.addEdge(n1,n2);
		newEdge.setInt("EDGETYPE",1);
		return newEdge;
	}
	
	private Edge addEdge(Node n1,Node n2,int edgeType){
		Edge newEdge = graph.addEdge(n1,n2);
		newEdge.setInt("EDGETYPE",edgeType);
		return newEdge;
	}
	
	private void addContent(){
		
		// car is the only node created expanded, and it is stored as the root.
		Node car = graph.addNode();
		car.setString("label","car");
		car.setString("label","car");
		car.setInt("NODETYPE",100);
		car.setBoolean("node_isExpanded",true);
		rootNode=car;

		Node gear = graph.addNode();
		gear.setString("label","gear");
		gear.setInt("NODETYPE",100);
		gear.setBoolean("node_isExpanded",false);
		
		Node gearAltGroup = graph.addNode();
		gearAltGroup.setString("label","[1..1]");
		gearAltGroup.setInt("NODETYPE",200);
		gearAltGroup.setBoolean("node_isExpanded",false);
		// gearAltGroup is the only node with NODETYPE 200 and the only one with FEATUREGROUP_TYPE,
		// stored as an Integer object.
		gearAltGroup.set("FEATUREGROUP_TYPE",Integer.valueOf(200));

		Node manualGear = graph.addNode();
		manualGear.setString("label","manualGear");
		manualGear.setInt("NODETYPE",100);
		manualGear.setBoolean("node_isExpanded",false);
		
		Node automaticGear = graph.addNode();
		automaticGear.setString("label","automaticGear");
		automaticGear.setInt("NODETYPE",100);
		automaticGear.setBoolean("node_isExpanded",false);

		Node driveByWire = graph.addNode();
		driveByWire.setString("label","driveByWire");
		driveByWire.setInt("NODETYPE",100);
		driveByWire.setBoolean("node_isExpanded",false);  
	
		Node tyres = graph.addNode();
		tyres.setString("label","tyres");
		tyres.setInt("NODETYPE",100);
		tyres.setBoolean("node_isExpanded",false);
		
		Node metalTyres = graph.addNode();
		metalTyres.setString("label","metal-tyres");
		metalTyres.setInt("NODETYPE",100);
		metalTyres.setBoolean("node_isExpanded",false);
		
		Node aluTyres = graph.addNode();
		aluTyres.setString("label","alumnium-tyres");
		aluTyres.setInt("NODETYPE",100);
		aluTyres.setBoolean("node_isExpanded",false);
		
		Node computer = graph.addNode();
		computer.setString("label","computer");
		computer.setInt("NODETYPE",100);
		computer.setBoolean("node_isExpanded",false);
		
		Node navi = graph.addNode();
		navi.setString("label","navi");
		navi.setInt("NODETYPE",100);
		navi.setBoolean("node_isExpanded",false);
		
		Node tempomant = graph.addNode();
		tempomant.setString("label","tempomant");
		tempomant.setInt("NODETYPE",100);
		tempomant.setBoolean("node_isExpanded",false);
		
		// Edges of type 1 point from parent to child. Only car-to-tyres and the two tyre children
		// carry edge_edgecost (25, 5 and 20).
		Edge car2Gear = graph.addEdge(car,gear);
		car2Gear.setInt("EDGETYPE",1);
		
		Edge gear2GearAlt = graph.addEdge(gear,gearAltGroup);
		gear2GearAlt.setInt("EDGETYPE",1);
		
		Edge gear2Manual = graph.addEdge(gearAltGroup,manualGear);
		gear2Manual.setInt("EDGETYPE",1);
		
		Edge gear2Automatic = graph.addEdge(gearAltGroup,automaticGear);
		gear2Automatic.setInt("EDGETYPE",1);
		
		Edge car2DriveByWire = graph.addEdge(car,driveByWire);
		car2DriveByWire.setInt("EDGETYPE",1);

		Edge car2Tyres = graph.addEdge(car,tyres);
		car2Tyres.setInt("EDGETYPE",1);
		car2Tyres.setInt("edge_edgecost",25);
		
		Edge tyres2Metal = graph.addEdge(tyres,metalTyres);
		tyres2Metal.setInt("EDGETYPE",1);
		tyres2Metal.setInt("edge_edgecost",5);
		
		Edge tyres2Alu = graph.addEdge(tyres,aluTyres);
		tyres2Alu.setInt("EDGETYPE",1);
		tyres2Alu.setInt("edge_edgecost",20);

		addSubfeatureEdge(car,computer);
		addSubfeatureEdge(computer,navi);
		addSubfeatureEdge(computer,tempomant);

		// Edges between features in different branches use EDGETYPE 3 or 2 rather than 1.
		Edge driveByWireReq = graph.addEdge(driveByWire,automaticGear);
		driveByWireReq.setInt("EDGETYPE",3);
		
		Edge driveByWireMutex = graph.addEdge(driveByWire,manualGear);
		driveByWireMutex.setInt("EDGETYPE",2);
		
		// Same as graph.addEdge followed by setting EDGETYPE, as in the edges above.
		addEdge(manualGear,tempomant,3);
		
		Edge e10 = graph.addEdge(driveByWire,tempomant);
		e10.setInt("EDGETYPE",3);
		
	}
	
	/**
	 * 
	 * @return The example graph
	 */
	public Graph getExampleGraph(){
		return graph;
	}
	
	/**
	 * 
	 * @return The root node of the created model
	 */
	public Node getRootNode(){
		return rootNode;
	}
	
}
