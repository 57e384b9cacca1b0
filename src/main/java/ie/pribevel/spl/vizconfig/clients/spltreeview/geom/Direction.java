/*
 * Names the four axis-aligned directions as enum constants: left, right, up and down.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.geom;

public enum Direction {
	LEFT, RIGHT, UP, DOWN
}
