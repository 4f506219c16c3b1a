/*
 * Stand-in for the outside XML toolkit's WriterTarget (no registry serves it): the target type that
 * com.d.xml.writer.WriterHolder implements. The code calls none of its members.
 */
package com.toolkit.xml.io.target;

public interface WriterTarget {
}
