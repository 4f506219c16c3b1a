package com.seltebex.texaspoker.indiaen.uc.model;

/**
 * Element type of TableInfo's bet list, which TableInfo clears on reset; nothing fills the list.
 */
public class TableBetInfo {
}
