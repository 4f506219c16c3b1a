/*
 * Stand-in for the outside XML toolkit's NodeTarget (no registry serves it): the target type that
 * com.d.xml.node.NodeHolder implements. The code calls none of its members.
 */
package com.toolkit.xml.io.target;

public interface NodeTarget {
}
