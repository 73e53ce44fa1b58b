package com.fendato.encryption.utils;

/** EventBus event telling screens the user's data changed. */
public class EcEvent {
    private final int type;

    public EcEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
