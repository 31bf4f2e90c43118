package com.tf.writefilter;

/** Constants shared by the filters. */
public interface Constants {
    /** The separator of a file path, before a picture's base name. */
    char PATH_SEPARATOR = '/';
}
