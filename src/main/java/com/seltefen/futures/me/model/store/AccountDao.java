/*
 * Room access interface for the single Account table. Write methods return row ids or affected-row
 * counts. List queries put the traded row first (is_traded DESC) and then order by descending
 * index_number, and the LiveData variants emit again whenever the Account table changes. The
 * broker and id filters use SQL LIKE, which in SQLite matches ASCII letters case-insensitively and
 * treats % and _ in the argument as wildcards. getNextIndexNumber adds one to the largest
 * index_number: a maximum of 7 gives 8, a table holding only rows left at the migration default of
 * -1 gives 0, and on an empty table MAX is NULL in SQL.
 */
package com.seltefen.futures.me.model.store;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Description: A Dao to access Account database.
 **/
@Dao
public interface AccountDao {

    /**
     * 向数据库添加账户
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertAccount(Account account);

    /**
     * With REPLACE, a row whose primary key clashes is deleted and the new one is inserted. The
     * returned array holds one row id per input account, in the same order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAccounts(List<Account> accounts);

    /**
     * 删除account实体所指定的数据库账户
     */
    @Delete
    int deleteAccount(Account account);

    /**
     * 清空底表的所有内容
     */
    @Query("DELETE FROM Account")
    void deleteAll();

    /**
     * 更新account实体所指定的数据库账户
     */
    @Update
    int updateAccount(Account account);

    /**
     * Rows are matched by primary key. The returned count covers only the rows actually changed,
     * so an entity whose id is not stored adds nothing to it.
     */
    @Update
    int updateAccounts(List<Account> accountList);

    /**
     * 返回当前最大排序序号加一
     */
    @Query("SELECT  MAX(index_number)+ 1 FROM Account")
    int getNextIndexNumber();

    /**
     * 返回所有账户, 并限制最大数量
     */
    @Query("SELECT * FROM Account ORDER BY is_traded DESC, index_number DESC LIMIT 21")
    LiveData<List<Account>> getAccountsLiveData();

    /**
     * 返回所有账户, 并限制最大数量
     */
    @Query("SELECT * FROM Account ORDER BY is_traded DESC, index_number DESC LIMIT 21")
    List<Account> getAccounts();

    /**
     * 返回是交易账户的账户实例，如果不存在则为null。
     */
    @Query("SELECT * FROM Account WHERE is_traded = 1 LIMIT 1")
    LiveData<Account> getTradedAccountLiveData();

    /**
     * 返回此经纪商的账户, 并限制最大数量
     */
    @Query("SELECT * FROM Account WHERE broker_name LIKE :brokerName ORDER BY is_traded DESC, index_number DESC LIMIT 20")
    LiveData<List<Account>> getAccountsLiveDataByBroker(String brokerName);

    /**
     * 返回其他经纪商的账户
     */
    @Query("SELECT * FROM Account WHERE broker_name NOT LIKE :brokerName ORDER BY is_traded DESC, index_number DESC LIMIT 20")
    LiveData<List<Account>> getOtherAccountsLiveData(String brokerName);


    /**
     * NOT LIKE evaluates to NULL when broker_name is NULL, so accounts without a broker name are
     * excluded here as well as from the LIKE queries.
     */
    @Query("SELECT * FROM Account WHERE broker_name NOT LIKE :brokerName ORDER BY is_traded DESC, index_number DESC LIMIT 20")
    List<Account> getOtherAccounts(String brokerName);

    /**
     * 返回此经纪商的第一个账户，如果不存在则为null。
     */
    @Query("SELECT * FROM Account WHERE broker_name LIKE :brokerName LIMIT 1")
    Account getFirstAccountByBroker(String brokerName);

    /**
     * 查询是否存在对应account
     */
    @Query("SELECT * FROM Account WHERE account_id LIKE :accountId AND broker_name LIKE :brokerName LIMIT 1")
    Account findAccount(String accountId, String brokerName);

}
