-- Rows the gemini service reads (dictionary, send types). Run at every start; each statement is idempotent.

INSERT IGNORE INTO GEMINI_SYS_DIC_DICTIONARY (id, p_code, code, title, sort) VALUES
    (1, 'APP_MODULE', 'GEMINI', '消息中心', 0),
    (2, 'APP_MODULE', 'UMC', '用户中心', 1),
    (3, 'TYPE_STATUS', '0', '停用', 2),
    (4, 'TYPE_STATUS', '1', '启用', 3),
    (5, 'VARIABLE_STATUS', '0', '停用', 4),
    (6, 'VARIABLE_STATUS', '1', '启用', 5),
    (7, 'MODULE_STATUS', '0', '停用', 6),
    (8, 'MODULE_STATUS', '1', '启用', 7),
    (9, 'TASK_STATUS', '0', '暂停', 8),
    (10, 'TASK_STATUS', '1', '开启', 9),
    (11, 'TASK_STATUS', '2', '推送中', 10),
    (12, 'TASK_STATUS', '3', '已完成', 11),
    (13, 'TASK_STATUS', '4', '已删除', 12),
    (14, 'TASK_STATUS', '5', '草稿', 13),
    (15, 'EXECUTE_WAY', '0', '手动', 14),
    (16, 'EXECUTE_WAY', '1', '系统', 15),
    (17, 'CREATE_PATTERN', '1', '基于模板', 16),
    (18, 'CREATE_PATTERN', '2', '新建消息', 17),
    (19, 'PUSH_WAY', '11', '站内信', 18),
    (20, 'PUSH_WAY', '12', '弹窗', 19),
    (21, 'PUSH_WAY', '21', '阿里云短信', 20),
    (22, 'PUSH_WAY', '22', '腾讯云短信', 21),
    (23, 'PUSH_WAY', '23', '华为云短信', 22),
    (24, 'PUSH_WAY', '24', '统一短信', 23),
    (25, 'PUSH_WAY', '31', '邮箱', 24),
    (26, 'PUSH_WAY', '32', '邮箱', 25),
    (27, 'PUSH_WAY', '41', '微信通知', 26),
    (28, 'PUSH_WAY', '51', '星河邮件', 27),
    (29, 'PUSH_WAY', '52', '星河短信', 28),
    (30, 'PUSH_WAY', '61', '钉钉', 29),
    (31, 'DATA_BACKUP_TIME', 'NULL', '数据备份时间', 30);

INSERT IGNORE INTO GEMINI_SEND_TYPE (type_id, type_name, group_code, status, sign) VALUES
    (11, '站内信', 'INNER_MESSAGE', 1, 1),
    (12, '弹窗', 'POPUP_MESSAGE', 1, 1),
    (21, '阿里云短信', 'SHORT_MESSAGE', 1, 1),
    (22, '腾讯云短信', 'SHORT_MESSAGE', 1, 1),
    (23, '华为云短信', 'SHORT_MESSAGE', 1, 1),
    (24, '统一短信', 'SHORT_MESSAGE', 1, 1),
    (31, '邮箱', 'MAIL_MESSAGE', 1, 1),
    (32, '邮箱', 'MAIL_MESSAGE', 1, 1),
    (41, '微信通知', 'WECHAT', 1, 1),
    (51, '星河邮件', 'MAIL_MESSAGE', 1, 1),
    (52, '星河短信', 'SHORT_MESSAGE', 1, 1),
    (61, '钉钉', 'DING_TALK', 1, 1);

INSERT IGNORE INTO GEMINI_SEND_TYPE (type_id, type_name, group_code, status, sign) VALUES
    (25, '云短信', 'SHORT_MESSAGE', 1, 1);
