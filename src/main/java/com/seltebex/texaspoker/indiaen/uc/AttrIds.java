/*
 * A final class that declares no members and holds no values.
 */
package com.seltebex.texaspoker.indiaen.uc;

public final class AttrIds {
}
