/*
 * Declares NPFHelper as an empty class with no members or state.
 */
package com.oblara.ttfc.data.database

class NPFHelper
