/*
 * Builds four shared holders at class load, pairing filter and table sources with tags chosen once
 * from Settings.compatMode.
 */
package app.codec2;

import config.Settings;

import app.core.TaggedHolder;

import tables.TableSource;

/**
 * Static holders whose tag depends on {@link Settings#compatMode}.
 */
public abstract class CodecTables {

    /**
     * Tag is fixed at class initialization: 19 when compatMode is true, otherwise 21.
     */
    public static final TaggedHolder filterZero = new TaggedHolder(new FilterSource(0), Settings.compatMode ? 19 : 21);

    public static final TaggedHolder filterOne = new TaggedHolder(new FilterSource(1), Settings.compatMode ? 19 : 21);

    /**
     * Table tags sit one above filter tags in either mode: 20 or 22.
     */
    public static final TaggedHolder tableOne = new TaggedHolder(new TableSource(1), Settings.compatMode ? 20 : 22);

    public static final TaggedHolder tableTwo = new TaggedHolder(new TableSource(2), Settings.compatMode ? 20 : 22);
}
