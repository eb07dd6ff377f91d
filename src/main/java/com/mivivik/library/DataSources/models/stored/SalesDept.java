/*
 * Serializable holder of four int values whose setters return this, so calls chain, for example
 * new SalesDept().setName(a).setNumber(b). It has no database base class, so it is not stored
 * through DBFlow like its neighbours.
 */
package com.mivivik.library.DataSources.models.stored;

import java.io.Serializable;

public class SalesDept implements Serializable {

    int name, number, email, position;

    public int getName() {
        return name;
    }

    public SalesDept setName(int name) {
        this.name = name;
        return this;
    }

    public int getNumber() {
        return number;
    }

    public SalesDept setNumber(int number) {
        this.number = number;
        return this;
    }

    public int getEmail() {
        return email;
    }

    public SalesDept setEmail(int email) {
        this.email = email;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public SalesDept setPosition(int position) {
        this.position = position;
        return this;
    }
}
