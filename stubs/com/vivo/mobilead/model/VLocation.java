// Stand-in for vivo's ad SDK: a position that an ad request may carry.
package com.vivo.mobilead.model;

public class VLocation {
}
