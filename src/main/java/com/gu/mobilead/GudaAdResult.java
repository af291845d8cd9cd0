package com.gu.mobilead;

public enum GudaAdResult {
    SHOW, CLICK, CLOSE, REWARD, ERROR, SHIELD
}
