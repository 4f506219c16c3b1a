/*
 * Holds one character writer as a writer target, set through the constructor or later by
 * setWriter.
 */
package com.d.xml.writer;

import com.toolkit.xml.io.target.WriterTarget;

import java.io.Writer;

public class WriterHolder implements WriterTarget {

    private Writer writer;

    public WriterHolder() {
    }

    public WriterHolder(Writer writer) {
        setWriter(writer);
    }

    public void setWriter(Writer writer) {
        this.writer = writer;
    }

}
