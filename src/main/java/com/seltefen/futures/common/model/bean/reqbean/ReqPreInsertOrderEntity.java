package com.seltefen.futures.common.model.bean.reqbean;

/**
 * pre_insert_order: the margin and max-volume probe, with the fields of insert_order.
 */
public class ReqPreInsertOrderEntity extends ReqInsertOrderEntity {
}
