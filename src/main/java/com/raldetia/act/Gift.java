/*
 * Plain gift record with public fields for id, name, type and contents; its text form comes from a
 * native toString.
 */
package com.raldetia.act;

import java.util.ArrayList;

public class Gift
{
  public String desc;
  public long from;
  public String id;
  public String name;
  public long to;
  public ArrayList content;
  public String sellPriceId;
  public String type;

  @Override
  public native String toString();
}
