/*
 * Stand-in for the photo filter library's native library NativeImageProcessor. EditActivity2
 * loads it, but nothing here calls into it: the filter stand-in works in Java.
 */
