/*
 * Plain holder for a priced item: an int price and three description strings named des, desS and
 * desSS, with getters and setters and no other logic.
 */
package com.jalrezo.home.bean;

public class VipGoodsData {

    private int price;
    private String des;
    private String desS;
    private String desSS;

    public String getDes() {
        return des;
    }

    public String getDesS() {
        return desS;
    }

    public String getDesSS() {
        return desSS;
    }

    public int getPrice() {
        return price;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDesS(String desS) {
        this.desS = desS;
    }

    public void setDesSS(String desSS) {
        this.desSS = desSS;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
