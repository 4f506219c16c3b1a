package com.seltebex.texaspoker.indiaen.uc.bean;

public class BoardCards {
}
