/*
 * Builds a fixed, directed, feature-model graph of a car with twelve nodes. One of the nodes is a
 * group node holding the two gear alternatives. Subfeature edges run from parent to child and form
 * a tree rooted at "car". Requires and mutex edges add cross-tree constraints, and three of the
 * edges carry costs. The constructor prepares the graph through MappingUtils and then fills it,
 * and the getters return the finished graph and its root.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.treeview.data;

import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.EdgeAttr;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.EdgeType;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.MappingUtils;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.NodeAttr;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.NodeType;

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
		// The argument makes the graph directed, so each edge keeps the order source then target,
		// that is, parent then child or constrained feature then constraint target.
		graph = new Graph(true);
		// Runs before addContent, so the graph is prepared before any node or edge attribute is
		// written.
		MappingUtils.initializeFeatureModelGraph(graph);
		addContent();
	}
	
	/**
	 * The same as addEdge with EDGETYPE_SUBFEATURE, where n1 is the parent and n2 the child.
	 */
	private Edge addSubfeatureEdge(Node n1,Node n2){
		Edge newEdge = graph.addEdge(n1,n2);
		newEdge.setInt(EdgeAttr.EDGETYPE,EdgeType.EDGETYPE_SUBFEATURE);
		return newEdge;
	}
	
	private Edge addEdge(Node n1,Node n2,int edgeType){
		Edge newEdge = graph.addEdge(n1,n2);
		newEdge.setInt(EdgeAttr.EDGETYPE,edgeType);
		return newEdge;
	}
	
	private void addContent(){
		
		// The root, and the only node that starts expanded.
		Node car = graph.addNode();
		car.setString(NodeAttr.NAME,"car");
		car.setString(NodeAttr.NAME,"car");
		car.setInt(NodeAttr.NODETYPE,NodeType.NODETYPE_FEATURE);
		car.setBoolean(NodeAttr.IS_EXPANDED,true);
		rootNode=car;

		Node gear = graph.addNode();
		gear.setString(NodeAttr.NAME,"gear");
		gear.setInt(NodeAttr.NODETYPE,NodeType.NODETYPE_FEATURE);
		gear.setBoolean(NodeAttr.IS_EXPANDED,false);
		
		Node gearAltGroup = graph.addNode();
		gearAltGroup.setString(NodeAttr.NAME,"[1..1]");
		gearAltGroup.setInt(NodeAttr.NODETYPE,NodeType.NODETYPE_GROUP);
		gearAltGroup.setBoolean(NodeAttr.IS_EXPANDED,false);
		// The group type is stored as a boxed Integer through the generic set method.
		gearAltGroup.set(NodeAttr.FEATUREGROUP_TYPE,Integer.valueOf(200));

		Node manualGear = graph.addNode();
		manualGear.setString(NodeAttr.NAME,"manualGear");
		manualGear.setInt(NodeAttr.NODETYPE,NodeType.NODETYPE_FEATURE);
		manualGear.setBoolean(NodeAttr.IS_EXPANDED,false);
		
		Node automaticGear = graph.addNode();
		automaticGear.setString(NodeAttr.NAME,"automaticGear");
		automaticGear.setInt(NodeAttr.NODETYPE,NodeType.NODETYPE_FEATURE);
		automaticGear.setBoolean(NodeAttr.IS_EXPANDED,false);

		Node driveByWire = graph.addNode();
		driveByWire.setString(NodeAttr.NAME,"driveByWire");
		driveByWire.setInt(NodeAttr.NODETYPE,NodeType.NODETYPE_FEATURE);
		driveByWire.setBoolean(NodeAttr.IS_EXPANDED,false);  
	
		Node tyres = graph.addNode();
		tyres.setString(NodeAttr.NAME,"tyres");
		tyres.setInt(NodeAttr.NODETYPE,NodeType.NODETYPE_FEATURE);
		tyres.setBoolean(NodeAttr.IS_EXPANDED,false);
		
		Node metalTyres = graph.addNode();
		metalTyres.setString(NodeAttr.NAME,"metal-tyres");
		metalTyres.setInt(NodeAttr.NODETYPE,NodeType.NODETYPE_FEATURE);
		metalTyres.setBoolean(NodeAttr.IS_EXPANDED,false);
		
		Node aluTyres = graph.addNode();
		aluTyres.setString(NodeAttr.NAME,"alumnium-tyres");
		aluTyres.setInt(NodeAttr.NODETYPE,NodeType.NODETYPE_FEATURE);
		aluTyres.setBoolean(NodeAttr.IS_EXPANDED,false);
		
		Node computer = graph.addNode();
		computer.setString(NodeAttr.NAME,"computer");
		computer.setInt(NodeAttr.NODETYPE,NodeType.NODETYPE_FEATURE);
		computer.setBoolean(NodeAttr.IS_EXPANDED,false);
		
		Node navi = graph.addNode();
		navi.setString(NodeAttr.NAME,"navi");
		navi.setInt(NodeAttr.NODETYPE,NodeType.NODETYPE_FEATURE);
		navi.setBoolean(NodeAttr.IS_EXPANDED,false);
		
		Node tempomant = graph.addNode();
		tempomant.setString(NodeAttr.NAME,"tempomant");
		tempomant.setInt(NodeAttr.NODETYPE,NodeType.NODETYPE_FEATURE);
		tempomant.setBoolean(NodeAttr.IS_EXPANDED,false);
		
		Edge car2Gear = graph.addEdge(car,gear);
		car2Gear.setInt(EdgeAttr.EDGETYPE,EdgeType.EDGETYPE_SUBFEATURE);
		
		Edge gear2GearAlt = graph.addEdge(gear,gearAltGroup);
		gear2GearAlt.setInt(EdgeAttr.EDGETYPE,EdgeType.EDGETYPE_SUBFEATURE);
		
		// The alternatives hang off the group node, not off gear directly, so the path is car,
		// gear, [1..1], then manualGear or automaticGear.
		Edge gear2Manual = graph.addEdge(gearAltGroup,manualGear);
		gear2Manual.setInt(EdgeAttr.EDGETYPE,EdgeType.EDGETYPE_SUBFEATURE);
		
		Edge gear2Automatic = graph.addEdge(gearAltGroup,automaticGear);
		gear2Automatic.setInt(EdgeAttr.EDGETYPE,EdgeType.EDGETYPE_SUBFEATURE);
		
		Edge car2DriveByWire = graph.addEdge(car,driveByWire);
		car2DriveByWire.setInt(EdgeAttr.EDGETYPE,EdgeType.EDGETYPE_SUBFEATURE);

		Edge car2Tyres = graph.addEdge(car,tyres);
		car2Tyres.setInt(EdgeAttr.EDGETYPE,EdgeType.EDGETYPE_SUBFEATURE);
		// Only the tyres edges get costs: 25 for car to tyres, 5 for metal and 20 for aluminium.
		// Every other edge keeps the column default.
		car2Tyres.setInt(EdgeAttr.EDGECOST,25);
		
		Edge tyres2Metal = graph.addEdge(tyres,metalTyres);
		tyres2Metal.setInt(EdgeAttr.EDGETYPE,EdgeType.EDGETYPE_SUBFEATURE);
		tyres2Metal.setInt(EdgeAttr.EDGECOST,5);
		
		Edge tyres2Alu = graph.addEdge(tyres,aluTyres);
		tyres2Alu.setInt(EdgeAttr.EDGETYPE,EdgeType.EDGETYPE_SUBFEATURE);
		tyres2Alu.setInt(EdgeAttr.EDGECOST,20);

		// The computer subtree uses the helper instead of the explicit addEdge-and-setInt pattern
		// above, and the result is the same.
		addSubfeatureEdge(car,computer);
		addSubfeatureEdge(computer,navi);
		addSubfeatureEdge(computer,tempomant);

		// driveByWire requires automaticGear and tempomant and excludes manualGear, and manualGear
		// in turn requires tempomant.
		Edge driveByWireReq = graph.addEdge(driveByWire,automaticGear);
		driveByWireReq.setInt(EdgeAttr.EDGETYPE,EdgeType.EDGETYPE_REQUIRES);
		
		Edge driveByWireMutex = graph.addEdge(driveByWire,manualGear);
		driveByWireMutex.setInt(EdgeAttr.EDGETYPE,EdgeType.EDGETYPE_MUTEX);
		
		addEdge(manualGear,tempomant,EdgeType.EDGETYPE_REQUIRES);
		
		Edge driveByWireReqTempomant = graph.addEdge(driveByWire,tempomant);
		driveByWireReqTempomant.setInt(EdgeAttr.EDGETYPE,EdgeType.EDGETYPE_REQUIRES);
		
	}
	
	/**
	 * 
	 * @return The example graph
	 */
	public Graph getExampleGraph(){
		// Returns the instance held by this object, so changes made by callers affect this graph.
		return graph;
	}
	
	/**
	 * 
	 * @return The root node of the created model
	 */
	public Node getRootNode(){
		// The "car" node assigned in addContent.
		return rootNode;
	}
	
}
