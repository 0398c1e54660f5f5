package com.zenlerix.frate.use;

/** The string getter under another name (see Strings). */
public class ResourceUtils extends Strings {
}
