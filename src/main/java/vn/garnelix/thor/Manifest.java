/*
 * Declares one permission-name string constant inside a nested permission holder class.
 */
package vn.garnelix.thor;

public final class Manifest
{
  public static final class permission
  {
    public static final String C2D_MESSAGE = "zin.co.truyen.permission.C2D_MESSAGE";
  }
}
