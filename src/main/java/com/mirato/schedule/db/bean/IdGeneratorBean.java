/*
 * Carries one id-allocation row keyed by username and type. The key pair is final for the object's
 * life; only the next start value can change, through setGenerateId.
 */
package com.mirato.schedule.db.bean;

/**
 * A row of c_tbl: where the next block of generated ids starts for a user and id type.
 */
public class IdGeneratorBean {
    private final String username;
    private final int type;
    private int generateId;

    public IdGeneratorBean(String username, int type, int generateId) {
        this.username = username;
        this.type = type;
        this.generateId = generateId;
    }

    public String getUsername() {
        return username;
    }

    public int getType() {
        return type;
    }

    public int getGenerateId() {
        return generateId;
    }

    public void setGenerateId(int generateId) {
        this.generateId = generateId;
    }
}
