package com.hb.dialog.myDialog;

/**
 * Declares an empty package-private class with no members.
 */
class PlaceholderClass {

}
