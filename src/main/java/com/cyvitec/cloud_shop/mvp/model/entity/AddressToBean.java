/*
 * Splits Address entries into possible and impossible lists; Lombok's @Data generates accessors
 * and equality.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class AddressToBean {

   private List<Address> possibleAddress;
   private List<Address> impossibleAddress;

   public boolean canEqual(Object o) {
      return o instanceof AddressToBean;
   }

}
