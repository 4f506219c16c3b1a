/*
 * Holds one DOM node as a node target, set through the constructor or later by setNode.
 */
package com.d.xml.node;

import com.toolkit.xml.io.target.NodeTarget;

import org.w3c.dom.Node;

public class NodeHolder implements NodeTarget {

    private Node node;

    public NodeHolder() {
    }

    public NodeHolder(Node node) {
        setNode(node);
    }

    public void setNode(Node node) {
        this.node = node;
    }

}
